package quotes.boystatus;

/**
 * One status of a category.
 */
public class StatusItem {
    private final String text;

    public StatusItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
