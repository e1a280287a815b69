// Stand-in for the seatgeek placesautocomplete library: the history type the adapter's constructor takes (no history is kept).
package com.seatgeek.placesautocomplete.history;

/**
 * This stub has no methods, unlike the library's history manager, which stores past selections.
 */
public interface AutocompleteHistoryManager {
}
