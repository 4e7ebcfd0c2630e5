package app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Dials a USSD code or phone number. '#' is encoded, since a bare one would end the tel: address.
 */
public class UssdDialer {

    public static void dial(Context context, String code) {
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code.replace("#", Uri.encode("#")))));
    }
}
