/*
 * Callback carrying a clicked sticker's position and a path string.
 */
package soldatec.sddatarecovery.listner;

public interface AdapterStickerOnClick {
    void onClick(int position, String path);
}
