package com.nordetra.dtos;

import java.io.Serializable;

/** Country of a catalogue newspaper ({@link NewspaperDto#getCountry()}). */
public class CountryDto implements Serializable {
}
