/*
 * Wraps a list of TellingItem as one page; the constructor keeps the given list itself in place of
 * the empty default.
 */
package fr.ellatia.helplayer;

import java.util.ArrayList;
import java.util.List;

public class Page 
{
    private List<TellingItem> Items = new ArrayList<>();
    
    public Page(List<TellingItem> itemsEntry)
    {
        Items = itemsEntry;
    }

    public List<TellingItem> getItems()
    {
        return Items;
    }
}
