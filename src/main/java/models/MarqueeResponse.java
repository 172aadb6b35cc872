/*
 * Wraps a list of Marquee entries; the getter returns null until marquesinas is set.
 */
package models;

import java.util.List;

import model.Marquee;

public class MarqueeResponse {

    private List<Marquee> marquesinas;

    public List<Marquee> getMarquesinas() {
        return marquesinas;
    }
}
