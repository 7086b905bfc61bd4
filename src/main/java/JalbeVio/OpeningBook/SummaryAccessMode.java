package JalbeVio.OpeningBook;

import CommonLibrary.IndexedEnum;

/**
 * Setting value selecting how a summary is accessed: {@link #MATERIALIZED} or {@link #MAPPED}.
 * Stored under the {@code SUMMARY_ACCESS_MODE} setting.
 */
public class SummaryAccessMode extends IndexedEnum<SummaryAccessMode>
{
    /**
     * Setting name under which the selected mode is stored.
     */
    public static final String SETTING_DESCRIPTION = "SUMMARY_ACCESS_MODE";

    /**
     * Its number is the stored value. Renumbering changes what saved settings select.
     */
    public static SummaryAccessMode MATERIALIZED = new SummaryAccessMode(1);

    public static SummaryAccessMode MAPPED = new SummaryAccessMode(2);

    public SummaryAccessMode(int i)
    {
        super(i);
    }

    public String describe()
    {
        return getLabel();
    }
}
