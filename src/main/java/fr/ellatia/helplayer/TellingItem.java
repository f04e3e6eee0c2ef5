/*
 * Mutable holder for one help entry's name, click link and description, which the display commands
 * read and PhSetCommand changes in place.
 */
package fr.ellatia.helplayer;

public class TellingItem 
{
    private String Name, Link, Desc;

    /**
     * PhAddCommand creates entries with an empty link and description, and the display commands
     * check for an empty description before adding the separator.
     */
    public TellingItem(String nameEntry, String linkEntry, String descEntry)
    {
        Name = nameEntry;
        Link = linkEntry; 
        Desc = descEntry; 
    }

    public String getName()
    {
        return Name;
    }

    public String getLink()
    {
        return Link;
    }

    public String getDesc() 
    {
        return Desc;
    }

    public void setName(String nameEntry)
    {
        Name = nameEntry;
    }

    public void setLink(String linkEntry)
    {
        Link = linkEntry;
    }

    public void setDesc(String descEntry)
    {
        Desc = descEntry;
    }
}
