package xt;

/** The page-load listener under the name the interactive ad view uses. */
public interface WebLoadListener extends weblistener.WebLoadListener {
}
