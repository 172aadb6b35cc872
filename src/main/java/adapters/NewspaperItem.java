package adapters;

import com.nordetra.domain.Diario;
import com.nordetra.dtos.NewspaperDto;

/**
 * A remote search result together with the local newspaper on the same host, if any.
 */
public class NewspaperItem {
    private final NewspaperDto newspaper;
    private final Diario local;

    public NewspaperItem(NewspaperDto newspaper, Diario local) {
        this.newspaper = newspaper;
        this.local = local;
    }

    public NewspaperDto getNewspaper() {
        return newspaper;
    }

    public Diario getLocal() {
        return local;
    }
}
