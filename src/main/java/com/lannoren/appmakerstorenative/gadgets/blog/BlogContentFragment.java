/*
 * Renders one blog item from the app's content provider into a WebView by filling placeholders in
 * an HTML template asset and, when the item allows comments, splicing in a second comments asset.
 * onCreateView reads the row, fills the title, body, image, display and comments placeholders, and
 * loads the page against a base URL built from the api_key string and the item id. Windows that
 * the page's script opens go to a nested chrome client, which shows each new window as a WebView
 * inside a dialog. A separate LinkMovementMethod singleton keeps a weak reference to the latest
 * context it was given and turns taps on TextView links into a fragment transaction or a span
 * click.
 */
package com.lannoren.appmakerstorenative.gadgets.blog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.utils.WebViewUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;

/**
 * onCreateView reads a parent id from the arguments through GadgetParamBundle, so it expects
 * arguments in that format.
 */
public class BlogContentFragment extends Fragment
{
    // Used by the global layout listener that loads the header image.
    boolean imageLoaded;
    String imageUrl;
    ImageView imageView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_gadget_blog_content, container, false);

        Bundle arguments = getArguments();
        // The same id selects the provider row and forms the fragment part of the page's base URL.
        long id = GadgetParamBundle.getParentId(arguments);

        // The root of the inflated layout must itself be a WebView, because the view is cast
        // directly.
        WebView webView = (WebView) view;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // WebView calls the chrome client's onCreateWindow only when multiple windows are
        // supported, so without this line the popup dialog below would never be created.
        settings.setSupportMultipleWindows(true);

        Activity activity = getActivity();
        webView.setWebViewClient(new WebViewUtils.OpenLinkExternalWebViewClient(activity));
        // The chrome client is given the activity, which it holds only through a weak reference.
        webView.setWebChromeClient(new FacebookPopupChromeClient(activity));

        ContentResolver contentResolver = activity.getContentResolver();

        // Only the first row of the result is used.
        Cursor cursor = contentResolver.query(AppProvider.contentUri("blog_item", id), null, null, null, null);

        // When no row matches, the WebView stays empty, but the fragment still returns its view
        // and the cursor is still closed afterwards.
        if (cursor.moveToFirst())
        {
            String title = cursor.getString(cursor.getColumnIndex("title"));
            String urlImage = cursor.getString(cursor.getColumnIndex("photo_original"));
            String body = cursor.getString(cursor.getColumnIndex("body"));
            // Only a stored value of exactly 1 enables comments; any other value leaves the
            // comments placeholder empty.
            boolean isCommentAllowed = cursor.getInt(cursor.getColumnIndex("comments_allowed")) == 1;

            try
            {
                // An IOException from either asset skips the whole page build, and the catch only
                // prints the stack trace, so the WebView stays blank.
                String blogItem = readAssetToString(activity, "blog-item.html");

                String appId = getString(R.string.api_key);
                // This string is both the base URL for loading and the value of {url} in the
                // comments snippet, so the comments are tied to the same per-item address; id 42
                // gives a fragment of #blog-42.
                String blogItemUrl = "http://apphost.example/" + appId + "/#blog-" + id;
                String commentsFbText = "";
                if (isCommentAllowed)
                {
                    commentsFbText = readAssetToString(activity, "facebook-comments.html");
                    commentsFbText = commentsFbText.replace("{url}", blogItemUrl);
                }

                // TextUtils.isEmpty also covers null, which matters because String.replace throws
                // a NullPointerException on a null replacement.
                if (TextUtils.isEmpty(title))
                {
                    title = "";
                }

                // The title is HTML-escaped, while the body at the {text} step goes in unescaped
                // and is rendered as markup.
                blogItem = blogItem.replace("{title}", TextUtils.htmlEncode(title));

                if (TextUtils.isEmpty(body))
                {
                    body = "";
                }

                blogItem = blogItem.replace("{text}", body);


                if (TextUtils.isEmpty(urlImage))
                {
                    urlImage = "";
                }

                // The image URL is escaped as well, so for example & becomes &amp; inside the
                // template.
                blogItem = blogItem.replace("{image}", TextUtils.htmlEncode(urlImage));

                String display = "";

                // This is checked after the null-to-empty step, so both a null and an empty
                // photo_original put display:none into the template.
                if (TextUtils.isEmpty(urlImage))
                {
                    display = "display:none";
                }

                blogItem = blogItem.replace("{display}", display);
                // When comments are not allowed, the placeholder is replaced with the empty string
                // and so removed.
                blogItem = blogItem.replace("{comments}", commentsFbText);

                // Relative links and scripts in the page resolve against the per-item base URL.
                WebViewUtils.loadDataWithBaseUrl(webView, blogItemUrl, blogItem);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        cursor.close();

        return view;
    }

    /**
     * Reads an asset line by line with the reader's default charset and joins the lines with no
     * separator, so the result contains no line breaks; any IOException propagates to the caller.
     */
    public static String readAssetToString(Context c, String fileName) throws IOException
    {
        AssetManager am = c.getAssets();
        InputStream open = am.open(fileName);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open));

        String result = "";
        String line;

        while ((line = bufferedReader.readLine()) != null)
        {
            result += line;
        }

        bufferedReader.close();

        return result;
    }

    /**
     * Opens each new window requested by the page's script inside a dialog, instead of letting the
     * opener navigate away.
     */
    private static class FacebookPopupChromeClient extends WebChromeClient
    {
        /**
         * The weak reference keeps this client from holding the activity alive; once the activity
         * is collected, popups are refused.
         */
        private final WeakReference<Context> mContextRef;
        private static final String TAG = "FBPopupChromeClient";

        public FacebookPopupChromeClient(Context context){
            mContextRef = new WeakReference<Context>(context);
        }

        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public boolean onCreateWindow(final WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            Log.d(TAG, "new window (onCreateWindow method)");
            boolean result = false;
            WebView newWebView = null;
            Context context = mContextRef.get();
            if(context!=null){
                // The dialog is built on the stored context, which here is the fragment's
                // activity.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.blog_dialog_popup, null);
                newWebView = (WebView)popupView.findViewById(R.id.webView);
                newWebView.getSettings().setSaveFormData(false);

                ImageButton button = (ImageButton) popupView.findViewById(android.R.id.button1);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close button cancels the dialog, which discards the popup WebView
                        // together with it.
                        dialog.cancel();
                    }
                });

                // Every navigation inside the popup is loaded in the popup itself, and returning
                // true stops WebView's default handling.
                newWebView.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view,String url){                        
                        Log.d(TAG, "vw client shouldOverrideUrlLoading method get url: " + url);
                        view.loadUrl(url);
                        return true;
                    }
                });

                newWebView.getSettings().setJavaScriptEnabled(true);
                newWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

                // A window.close() call from the popup's script arrives here and closes the dialog
                // as well.
                newWebView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onCloseWindow(WebView window) {
                        dialog.cancel();
                        super.onCloseWindow(window);
                    }
                });

                dialog.setContentView(popupView);

                // Hand the popup WebView back to the opener
                WebView.WebViewTransport wvt = (WebView.WebViewTransport)resultMsg.obj;
                // The transport must hold the new WebView before the message is sent, because the
                // opener reads it from the message to attach the new window's content.
                wvt.setWebView(newWebView);
                resultMsg.sendToTarget();
                // The dialog is shown only after the handoff, once the new WebView already belongs
                // to the opener.
                dialog.show();
                result = true;
            }
            return result;
        }

        @Override
        public void onCloseWindow(WebView window) {
            Log.i(TAG, "close window");
            super.onCloseWindow(window);
        }

    }

    /**
     * Handles taps on URLSpans in a TextView; one shared instance serves all callers.
     */
    public static class LocalLinkMovementMethod extends LinkMovementMethod
    {
        private static LocalLinkMovementMethod sInstance;
        private static WeakReference<Context> mContext;

        /**
         * Each call replaces the static context, even when the existing instance is reused, so
         * link taps always act on the most recent caller's activity.
         */
        public static LocalLinkMovementMethod getInstance(Context context)
        {
            mContext=new WeakReference<Context>(context);
            if (sInstance == null)
                sInstance = new LocalLinkMovementMethod();

            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget,
                                    Spannable buffer, MotionEvent event)
        {
            int action = event.getAction();

            // Only press and release are handled here; moves and other actions fall through to the
            // base class.
            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN)
            {
                // Touch coordinates are turned into text-layout coordinates by removing padding
                // and adding scroll; a touch at x 120 with 16 px left padding and scrollX 0 maps
                // to 104.
                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // A zero-length range at the touched offset returns the spans that cover that
                // character.
                URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

                if (link.length != 0)
                {

                    if (action == MotionEvent.ACTION_UP)
                    {
                        String url = link[0].getURL();
                        BlogWebFragment f = null;

                        // Any URL containing http or www anywhere opens BlogWebFragment, and this
                        // test comes first, so a mailto link whose text contains www also takes
                        // this branch.
                        if (url.contains("https") || url.contains("http") || url.contains("www"))
                        {
                            f = BlogWebFragment.newInstance(url);
                            // The context passed to getInstance must be an Activity for this cast
                            // to succeed.
                            Activity ac = (Activity) mContext.get();
                            FragmentManager fragmentManager = ac.getFragmentManager();

                            // Replaces the content of R.id.container and records the change on the
                            // back stack, so Back returns to the previous screen.
                            fragmentManager.beginTransaction()
                                    .replace(R.id.container, f)
                                    .addToBackStack(BlogWebFragment.class.getCanonicalName())
                                    .commit();
                        }
                        else if (url.contains("mailto"))
                        {
                            // URLSpan.onClick starts an ACTION_VIEW intent for the link; links
                            // matching neither branch are still consumed with no action.
                            link[0].onClick(widget);
                        }
                    }
                    else if (action == MotionEvent.ACTION_DOWN)
                    {
                        // On press, the link's text range is selected to show which link is being
                        // touched.
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(link[0]),
                                buffer.getSpanEnd(link[0]));
                    }

                    return true;
                }
                else
                {
                    // A touch outside any link clears the selection before the base class handles
                    // the event.
                    Selection.removeSelection(buffer);
                }
            }
            return super.onTouchEvent(widget, buffer, event);
        }
    }

}
