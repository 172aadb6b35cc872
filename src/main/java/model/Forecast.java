/*
 * Read-only holder: markees has only a getter and is null until populated.
 */
package model;

import java.util.List;

// The ticker's lines
public class Forecast {

    private List<String> markees;

    public List<String> getMarkees() {
        return markees;
    }
}
