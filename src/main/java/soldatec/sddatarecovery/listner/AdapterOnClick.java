/*
 * Callback an adapter calls with a position, a name and an add flag.
 */
package soldatec.sddatarecovery.listner;

public interface AdapterOnClick {
    void onClick(int position, String name, boolean add);
}
