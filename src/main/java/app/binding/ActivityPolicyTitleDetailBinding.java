/*
 * Wraps the view tree of the activity_policy_title_detail layout in an object holding typed
 * references to its RelativeLayout root and to the call_me frame, the empty view, the message and
 * title text views and the web view. Callers get an instance from inflate, which creates the tree
 * and hands its root to bind, or by calling bind directly on a tree they already hold. bind looks
 * up and checks every required child once, so later code reads these final fields instead of
 * repeating findViewById calls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;

/**
 * Provides access to the resources.
 */
public final class ActivityPolicyTitleDetailBinding {

    /**
     * Same object as the view passed to bind, only cast to RelativeLayout; getRoot returns it for
     * use as a screen's content or for adding to a container.
     */
    public final RelativeLayout root;
    public final FrameLayout callMeLayout;
    public final EmptyView emptyView;
    public final TextView messageText;
    public final TextView titleText;
    public final WebView webContent;

    /**
     * Does no lookups or checks of its own; bind is the path that guarantees every argument is
     * non-null before this runs.
     */
    public ActivityPolicyTitleDetailBinding(
            final RelativeLayout root,
            final FrameLayout callMeLayout,
            final EmptyView emptyView,
            final LinearLayout titleLayout,
            final LinearLayout messageLayout,
            final TextView messageText,
            final TextView titleText,
            final View viewLine,
            final WebView webContent) {
        this.root = root;
        this.callMeLayout = callMeLayout;
        this.emptyView = emptyView;
        this.messageText = messageText;
        this.titleText = titleText;
        this.webContent = webContent;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates an instance without attaching to parent.
     */
    public static ActivityPolicyTitleDetailBinding inflate(final LayoutInflater inflater) {
        // Uses a null parent with attachToParent false, so the root gets no layout params from a
        // container and stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance using the {@link android.view.LayoutInflater}
     * provided.
     */
    public static ActivityPolicyTitleDetailBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot is always false here, and the parent only supplies layout params. Attaching
        // is done by addView below so that the returned root is the layout's own RelativeLayout
        // and not the parent, which LayoutInflater returns when asked to attach. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        final View root = inflater.inflate(R.layout.activity_policy_title_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a class instance to the view hierarchy specified by root.
     */
    public static ActivityPolicyTitleDetailBinding bind(final View root) {
        // Children are looked up within root's subtree and checked in a fixed order: call_me,
        // empty, title_ll, title_msg, tv_msg, tv_title, view_line, web_content. The first missing
        // id stops binding with a NullPointerException whose message ends in that id's full
        // resource name; for example, a layout lacking empty fails at the second check even if
        // later views are missing too.
        final FrameLayout callMeLayout =
                root.findViewById(R.id.call_me);
        if (callMeLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.call_me))
            );
        }

        final EmptyView emptyView =
                root.findViewById(R.id.empty);
        if (emptyView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.empty))
            );
        }

        // title_ll, title_msg and view_line are required just like the other views, so removing
        // any of them from the layout makes bind throw here.
        final LinearLayout titleLayout =
                root.findViewById(R.id.title_ll);
        if (titleLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.title_ll))
            );
        }

        final LinearLayout messageLayout =
                root.findViewById(R.id.title_msg);
        if (messageLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.title_msg))
            );
        }

        final TextView messageText =
                root.findViewById(R.id.tv_msg);
        if (messageText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.tv_msg))
            );
        }

        final TextView titleText =
                root.findViewById(R.id.tv_title);
        if (titleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.tv_title))
            );
        }

        final View viewLine =
                root.findViewById(R.id.view_line);
        if (viewLine == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.view_line))
            );
        }

        final WebView webContent =
                root.findViewById(R.id.web_content);
        if (webContent == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.web_content))
            );
        }

        // Runs only after every id check passes; a layout whose top-level view is not a
        // RelativeLayout throws ClassCastException at this cast.
        RelativeLayout boundView = (RelativeLayout) root;

        return new ActivityPolicyTitleDetailBinding(boundView, callMeLayout, emptyView, titleLayout, messageLayout, messageText, titleText, viewLine, webContent);
    }

}
