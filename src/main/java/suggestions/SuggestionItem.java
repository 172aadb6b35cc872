package suggestions;

import com.nordetra.domain.Diario;
import com.nordetra.dtos.NewspaperDto;

/**
 * A newspaper found by the remote search, with its local copy when there is one.
 */
public class SuggestionItem {
    public final NewspaperDto newspaper;
    public final Diario local;

    public SuggestionItem(NewspaperDto newspaper, Diario local) {
        this.newspaper = newspaper;
        this.local = local;
    }
}
