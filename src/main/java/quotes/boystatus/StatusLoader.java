/*
 * Turns one category's string array into a list of StatusItem objects, finding the array by a name
 * built at run time from a category type and index. Each public loadCategoryN fixes the type to N
 * and passes the index unchanged to the private loader, which resolves the name through the
 * resources of the Context held since construction.
 */
package quotes.boystatus;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;

/**
 * Loads the statuses of one category from the string-array status<type>_<index> in res/values.
 */
public class StatusLoader {
    private final Context context;

    public StatusLoader(Context context) {
        this.context = context;
    }

    /**
     * Type 3 and index 1 give the name status3_1. If no array has that name, getIdentifier returns
     * 0 and getStringArray then throws Resources.NotFoundException. The returned list keeps the
     * array's order.
     */
    private ArrayList<StatusItem> loadCategory(int categoryType, int categoryIndex) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status" + categoryType + "_" + categoryIndex, "array", context.getPackageName());
        ArrayList<StatusItem> statusItems = new ArrayList<>();
        for (String text : resources.getStringArray(id)) {
            statusItems.add(new StatusItem(text));
        }
        return statusItems;
    }

    public ArrayList<StatusItem> loadCategory1(int categoryIndex) {
        return loadCategory(1, categoryIndex);
    }

    public ArrayList<StatusItem> loadCategory2(int categoryIndex) {
        return loadCategory(2, categoryIndex);
    }

    public ArrayList<StatusItem> loadCategory3(int categoryIndex) {
        return loadCategory(3, categoryIndex);
    }

    public ArrayList<StatusItem> loadCategory4(int categoryIndex) {
        return loadCategory(4, categoryIndex);
    }

    public ArrayList<StatusItem> loadCategory5(int categoryIndex) {
        return loadCategory(5, categoryIndex);
    }

    public ArrayList<StatusItem> loadCategory6(int categoryIndex) {
        return loadCategory(6, categoryIndex);
    }
}
