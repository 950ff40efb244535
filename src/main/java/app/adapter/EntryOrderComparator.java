package app.adapter;

import app.model.ScheduleEntry;


import com.welvotec.scheduler.ScheduleMain;

import java.text.Collator;
import java.util.Comparator;

class EntryOrderComparator implements Comparator
{
    /**
     * The Collator takes the default locale when the comparator is created.
     */
    private final Collator collator = Collator.getInstance();

    public int compareEntries(ScheduleEntry item1, ScheduleEntry item2)
    {
        try
        {
            // Entries of the same month go by day; other months go by month. Both directions give a
            // signed result, as Collections.sort needs for lists longer than 31 entries.
            if (Integer.parseInt(item1.getMonth()) == Integer.parseInt(item2.getMonth()))
            {
                // When ScheduleMain.flagD is 4, entries in the same month are left unordered by
                // day.
                if (Integer.parseInt(item1.getMonth()) == Integer.parseInt(item2.getMonth()) && ScheduleMain.flagD != 4)
                {
                    if (Integer.parseInt(item1.getDay()) != Integer.parseInt(item2.getDay())) {
                        return collator.compare(item1.getDay(), item2.getDay());
                    }
                }
            }
            else
            {
                return collator.compare(item1.getMonth(), item2.getMonth());
            }
        } catch (NumberFormatException e) {
            // Month or day text that is not a number makes the pair compare equal.
            return 0;
        }
        return 0;
    }

    @Override
    public int compare(Object paramObject1, Object paramObject2)
    {
        return compareEntries( (ScheduleEntry) paramObject1, (ScheduleEntry) paramObject2);
    }

}
