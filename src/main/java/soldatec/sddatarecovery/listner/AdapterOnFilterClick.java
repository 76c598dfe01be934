/*
 * Callback carrying a clicked item's position and a path string.
 */
package soldatec.sddatarecovery.listner;

public interface AdapterOnFilterClick {
    void onClick(int position, String path);
}
