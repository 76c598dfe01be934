/*
 * Single callback reporting whether a download finished successfully.
 */
package soldatec.sddatarecovery.listner;

public interface DownloadListner {
    void onDownloadComplete(boolean success);
}
