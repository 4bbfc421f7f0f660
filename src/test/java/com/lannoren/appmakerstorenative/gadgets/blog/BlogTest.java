/*
 * Tests for the blog post screen. openPost inserts a blog_item row through the provider and starts
 * GadgetActivity with BlogContentFragment and a parameter bundle that points at that row. The
 * fragment's view is a WebView, and the HTML it loaded is read back through Robolectric's shadow,
 * which lets the tests check escaping, the image and the comments block. Further tests call the
 * WebView clients directly for links and pop-up windows. They also feed touches to
 * LocalLinkMovementMethod for links inside text.
 */
package com.lannoren.appmakerstorenative.gadgets.blog;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.AppTest;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BlogTest extends AppTest {

    /**
     * commentsAllowed goes into comments_allowed, and photo may be null. The bundle's gadget id 3
     * matches the row's parent_id, and its parent id 7 matches the row's _id.
     */
    private GadgetActivity openPost(int commentsAllowed, String photo) {
        ContentValues post = new ContentValues();
        post.put("_id", 7);
        post.put("parent_id", 3);
        post.put("title", "<Fresh> bread");
        post.put("body", "<p>Out of the oven</p>");
        post.put("photo_original", photo);
        post.put("comments_allowed", commentsAllowed);
        app.getContentResolver().insert(AppProvider.contentUri("blog_item"), post);
        GadgetParamBundle params = new GadgetParamBundle();
        params.setGadgetId(3);
        params.setParentId(7);
        // setup runs the activity through create, start and resume, so the fragment has already
        // loaded its page when this returns.
        return Robolectric.buildActivity(GadgetActivity.class,
                GadgetActivity.getStartIntent(app, BlogContentFragment.class.getName(), params.getBundle())).setup().get();
    }

    /**
     * The shown fragment's root view is itself the WebView.
     */
    private static WebView page(GadgetActivity activity) {
        return (WebView) shown(activity).getView();
    }

    @Test
    public void postRendersWithImageAndComments() {
        GadgetActivity activity = openPost(1, "http://apphost.example/images/bread.png");
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(page(activity)).getLastLoadDataWithBaseURL();
        // The base URL ends in #blog-7, an anchor built from the post id 7.
        assertEquals("http://apphost.example/sample-app/#blog-7", loaded.baseUrl);
        assertEquals("text/html", loaded.mimeType);
        // The title's angle brackets come out as entities, while the body's HTML is inserted
        // unchanged (next assertion).
        assertTrue(loaded.data.contains("<h1>&lt;Fresh&gt; bread</h1>"));
        assertTrue(loaded.data.contains("<p>Out of the oven</p>"));
        // When a photo is given, the img tag points at it with an empty style. Without one the
        // style becomes display:none, as the next test checks.
        assertTrue(loaded.data.contains("src=\"http://apphost.example/images/bread.png\" style=\"\""));
        // When comments are allowed, the comments block carries the post's URL as data-href.
        assertTrue(loaded.data.contains("data-href=\"http://apphost.example/sample-app/#blog-7\""));
    }

    @Test
    public void postWithoutCommentsOrPhoto() {
        String data = shadowOf(page(openPost(0, null))).getLastLoadDataWithBaseURL().data;
        // With no photo and comments off, the image is hidden. No data-href is written, and the
        // {comments} placeholder is replaced rather than left in the page.
        assertTrue(data.contains("style=\"display:none\""));
        assertFalse(data.contains("data-href"));
        assertFalse(data.contains("{comments}"));
    }

    @Test
    public void pageLinksOpenOutsideAndPopUpsInADialog() {
        GadgetActivity activity = openPost(1, null);
        WebView page = page(activity);
        // A true return means the WebView does not load the URL itself; the app starts an
        // ACTION_VIEW intent for it instead.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://example.com/more"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.com/more", view.getDataString());

        // onCreateWindow expects a Message whose obj is a WebViewTransport to hand a new WebView
        // back. The main-looper Handler gives the message a target.
        Message message = Message.obtain(new Handler(Looper.getMainLooper()), 0, page.new WebViewTransport());
        // The arguments mean not a dialog and started by a user gesture. Returning true means the
        // page's pop-up was accepted, and here it opens as a dialog.
        assertTrue(shadowOf(page).getWebChromeClient().onCreateWindow(page, false, true, message));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // android.R.id.button1 is the positive button of an AlertDialog, and pressing it closes
        // the pop-up.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Builds a TextView whose whole text is one URLSpan and lays it out at 300 by 100 pixels so
     * character offsets can be resolved. It then sends an ACTION_UP at (2, 2), which falls on the
     * first character and therefore on the link.
     */
    private static void touchLink(GadgetActivity activity, String url) {
        TextView text = new TextView(activity);
        SpannableString link = new SpannableString("a link");
        link.setSpan(new URLSpan(url), 0, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(link);
        text.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        text.layout(0, 0, 300, 100);
        BlogContentFragment.LocalLinkMovementMethod.getInstance(activity)
                .onTouchEvent(text, link, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 2, 2, 0));
    }

    @Test
    public void localLinksOpenHttpInsideAndLetMailtoAct() {
        GadgetActivity activity = openPost(0, null);
        touchLink(activity, "http://example.com/recipe");
        // Opening an http link commits a transaction on the platform FragmentManager, which only
        // runs when the pending transactions are executed.
        activity.getFragmentManager().executePendingTransactions();
        // http links stay inside the app: BlogWebFragment replaces the post in the container.
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof BlogWebFragment);

        // Other schemes such as mailto are not handled inside the app; they start an activity
        // carrying the link as its data.
        touchLink(activity, "mailto:baker@example.com");
        assertEquals("mailto:baker@example.com", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
