/*
 * Builds a two-level list from string arrays. Each entry of R.array.groups becomes a group row,
 * and the array named group<i+1> supplies that group's child rows. Both levels are wrapped as
 * one-key maps so a SimpleExpandableListAdapter can bind their "name" values into the platform's
 * one-line row layouts. A child tap writes the picked group and child into StatusState's static
 * fields before StatusList starts, so those fields must be set first.
 */
package quotes.boystatus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The category screen: the six groups of res/values' array "groups", each opening to the
 * categories of its array group1 to group6. Picking one opens StatusList for it.
 */
public class StatusSelection extends Activity {
    ExpandableListView categoryList;

    /**
     * The two lists stay index-aligned: categoryMaps.get(i) holds the children of
     * groupMaps.get(i), which is the pairing the adapter expects.
     */
    List<HashMap<String, String>> groupMaps = new ArrayList<>();
    List<List<HashMap<String, String>>> categoryMaps = new ArrayList<>();

    private static HashMap<String, String> nameMap(String name) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("name", name);
        return hashMap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selection);
        this.categoryList = (ExpandableListView) findViewById(R.id.lv_category);

        String[] groups = getResources().getStringArray(R.array.groups);
        for (int i = 0; i < groups.length; i++) {
            this.groupMaps.add(nameMap(groups[i]));
            List<HashMap<String, String>> categories = new ArrayList<>();
            // Group i counts from 0 but its array name counts from 1, so the third group (i = 2)
            // reads group3. A missing array gives id 0, and the next line throws.
            int id = getResources().getIdentifier("group" + (i + 1), "array", getPackageName());
            for (String category : getResources().getStringArray(id)) {
                categories.add(nameMap(category));
            }
            this.categoryMaps.add(categories);
        }
        String[] from = {"name"};
        int[] to = {android.R.id.text1};
        this.categoryList.setAdapter(new SimpleExpandableListAdapter(this,
                this.groupMaps, android.R.layout.simple_expandable_list_item_1, from, to,
                this.categoryMaps, android.R.layout.simple_list_item_1, from, to));

        this.categoryList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
                // StatusList and StatusView load their statuses from these two values.
                StatusState.categoryType = groupPosition + 1;
                // The child index stays 0-based while the type was shifted to 1-based. For
                // example, the third group's second child gives type 3 and index 1, which selects
                // array status3_1.
                StatusState.categoryIndex = childPosition;
                startActivity(new Intent(getApplicationContext(), StatusList.class));
                return true;
            }
        });
    }
}
