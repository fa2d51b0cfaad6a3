// Stand-in for Play Review (the review dialog is Google Play's): the handle of one review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
