/*
 * Prints a document to a file by asking a PrintDocumentAdapter to lay itself out with fixed print
 * attributes, then handing off to a PdfLayoutCallback that receives this printer, the target
 * location and the caller's callback; openFile creates and opens the output file.
 */
package android.print;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;

public class VuplexPdfPrinter {
	private static final String TAG = VuplexPdfPrinter.class.getSimpleName();
	private final PrintAttributes attributes;
	public interface PrintCallback {
		public void onSuccess(String path);
		public void onFailure();
	}

	public VuplexPdfPrinter(PrintAttributes printAttributes) {
		attributes = printAttributes;
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void print(final PrintDocumentAdapter adapter, final File directory, final String filename, final PrintCallback callback) {
		// Below KitKat nothing runs here, so the callback is never invoked.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			adapter.onLayout(
				null,
				attributes,
				null,
				new PdfLayoutCallback(this, adapter, directory, filename, callback),
				null
			);
		}
	}

	final ParcelFileDescriptor openFile(File directory, String filename) {
		if (!directory.exists()) {
			directory.mkdirs();
		}
		File file = new File(directory, filename);
		try {
			file.createNewFile();
			// MODE_TRUNCATE clears any earlier content when an existing file is reused.
			return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_TRUNCATE);
		} catch (Exception exception) {
			Log.e(TAG, "Failed to open ParcelFileDescriptor", exception);
			// Null marks the failure, so callers must check it.
			return null;
		}
	}
}
