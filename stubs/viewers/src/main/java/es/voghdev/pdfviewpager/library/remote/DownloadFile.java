// Stand-in for PdfViewPager's es.voghdev.pdfviewpager.library.remote.DownloadFile (not served here): only its
// Listener, which RemotePDFViewPager reports to. Java, as upstream, so callers may take the exception as
// nullable or not.
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {
    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
