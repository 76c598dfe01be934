/*
 * Category callbacks: select with position and name, favorite, selected, show flag.
 */
package soldatec.sddatarecovery.listner;

public interface OnClickCategory {
    void onCategorySelect(int position, String category);

    void onFavoriteCalled();

    void onSelectedCategory();

    void showFab(boolean show);
}
