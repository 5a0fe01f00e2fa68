package quotes.boystatus;

/**
 * State that the screens share: the picked category (categoryType 1 to 6, categoryIndex from 0),
 * the shown status's position in it, and how many statuses have been stepped through.
 */
public class StatusState {
    public static int categoryType;
    public static int categoryIndex;
    public static int selectedPosition;
    public static int viewCount;
}
