// Stand-in for the support library's FileProvider: shares files below the roots that the provider's paths xml names.
package app.channel;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FileUris extends ContentProvider {
    /** Authority to its path mapper, each read once. */
    public static final HashMap<String, PathMapper> pathMappers = new HashMap<>();

    /** Reads the external-path roots from the provider's android.support.FILE_PROVIDER_PATHS meta-data. */
    public static PathMapper parsePathMapper(Context context, String authority) throws IOException, XmlPullParserException {
        PackageManager packageManager = context.getPackageManager();
        ProviderInfo info = packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        XmlResourceParser xml = info.loadXmlMetaData(packageManager, "android.support.FILE_PROVIDER_PATHS");
        if (xml == null) {
            throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data");
        }
        PathMapper mapper = new PathMapper(authority);
        for (int type = xml.next(); type != XmlPullParser.END_DOCUMENT; type = xml.next()) {
            // Only external-path entries become roots here, unlike FileProvider, which also reads
            // root-path, files-path, cache-path and the other path tags.
            if (type == XmlPullParser.START_TAG && xml.getName().equals("external-path")) {
                File root = new File(Environment.getExternalStorageDirectory(), xml.getAttributeValue(null, "path"));
                mapper.roots.put(xml.getAttributeValue(null, "name"), root);
            }
        }
        return mapper;
    }

    public static final class PathMapper {
        public final String authority;
        public final HashMap<String, File> roots = new HashMap<>();

        PathMapper(String authority) {
            this.authority = authority;
        }

        /** content://authority/name/path below the root. */
        public Uri toUri(File file) {
            String path = file.getAbsolutePath();
            // The first matching root in HashMap order wins, unlike FileProvider, which picks the
            // longest matching root.
            for (Map.Entry<String, File> root : roots.entrySet()) {
                String rootPath = root.getValue().getPath() + "/";
                if (path.startsWith(rootPath)) {
                    return new Uri.Builder().scheme("content").authority(authority).appendPath(root.getKey())
                            .appendEncodedPath(Uri.encode(path.substring(rootPath.length()), "/")).build();
                }
            }
            throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        }

        File toFile(Uri uri) {
            String path = uri.getPath().substring(1);
            int slash = path.indexOf('/');
            // The file is built from the uri's segments as given, unlike FileProvider, which
            // resolves the canonical file and rejects one outside its root.
            return new File(roots.get(path.substring(0, slash)), path.substring(slash + 1));
        }
    }

    /** Serves the uri's file, read only. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        PathMapper mapper;
        synchronized (pathMappers) {
            mapper = pathMappers.get(uri.getAuthority());
        }
        if (mapper == null) {
            throw new FileNotFoundException(uri.toString());
        }
        // The mode argument is ignored and the file always opens read only, unlike FileProvider,
        // which honours the mode.
        return ParcelFileDescriptor.open(mapper.toFile(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external deletes");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
