package responses;

import com.nordetra.dtos.NewspaperDto;

import java.util.List;

// The newspapers the server found for a search text
public class NewspaperSearchResults {

    public final String query;
    public final List<NewspaperDto> newspaperDtos;

    /**
     * Both references are stored as given; the list is not copied.
     */
    public NewspaperSearchResults(String query, List<NewspaperDto> newspaperDtos) {
        this.query = query;
        this.newspaperDtos = newspaperDtos;
    }
}
