/*
 * Turns a finished print layout into a file: it opens the output through the printer, has the
 * adapter write every page into it, and reports the file's absolute path to the callback. A layout
 * failure, a file that can't be opened, or a failed write each end in onFailure instead.
 */
package android.print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.File;

public class PdfLayoutCallback extends PrintDocumentAdapter.LayoutResultCallback {
	private final VuplexPdfPrinter printer;
	private final PrintDocumentAdapter adapter;
	private final File directory;
	private final String filename;
	private final VuplexPdfPrinter.PrintCallback callback;

	public PdfLayoutCallback(VuplexPdfPrinter printer, PrintDocumentAdapter adapter, File directory, String filename, VuplexPdfPrinter.PrintCallback callback) {
		this.printer = printer;
		this.adapter = adapter;
		this.directory = directory;
		this.filename = filename;
		this.callback = callback;
	}

	@Override
	public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
		ParcelFileDescriptor descriptor = printer.openFile(directory, filename);
		// A null descriptor means no file to write into, so the adapter is never asked to write.
		if (descriptor == null) {
			callback.onFailure();
			return;
		}
		// Nothing here ever cancels the new CancellationSignal.
		adapter.onWrite(new PageRange[] { PageRange.ALL_PAGES }, descriptor, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
			@Override
			public void onWriteFinished(PageRange[] pages) {
				// The path comes from the same directory and filename given to openFile.
				callback.onSuccess(new File(directory, filename).getAbsolutePath());
			}

			@Override
			public void onWriteFailed(CharSequence error) {
				callback.onFailure();
			}
		});
	}

	@Override
	public void onLayoutFailed(CharSequence error) {
		callback.onFailure();
	}
}
