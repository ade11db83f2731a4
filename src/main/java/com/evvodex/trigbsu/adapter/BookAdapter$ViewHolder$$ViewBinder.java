/*
 * Connects each of the seven BookAdapter holder fields to its view in a book row and releases them
 * again. bind resolves every id through the ButterKnife finder, which stops with an error if a
 * view is absent, then casts it to the field's declared type. unbind sets the same seven fields
 * back to null so the holder no longer keeps the row's views.
 */
package com.evvodex.trigbsu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evvodex.trigbsu.R;

public class BookAdapter$ViewHolder$$ViewBinder<T extends BookAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_book_publish, "field 'tvBookPublish'");
    target.tvBookPublish = finder.castView(view, R.id.tv_book_publish, "field 'tvBookPublish'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_book_name, "field 'tvBookName'");
    target.tvBookName = finder.castView(view, R.id.tv_book_name, "field 'tvBookName'");
    // The borrow count field maps to the tv_book_borrow_quantity id, whose name differs from the
    // field's.
    view = finder.findRequiredView(source, R.id.tv_book_borrow_quantity, "field 'tvBookBorrow'");
    target.tvBookBorrow = finder.castView(view, R.id.tv_book_borrow_quantity, "field 'tvBookBorrow'");
    view = finder.findRequiredView(source, R.id.tv_book_no, "field 'tvBookNo'");
    target.tvBookNo = finder.castView(view, R.id.tv_book_no, "field 'tvBookNo'");
    view = finder.findRequiredView(source, R.id.tv_book_author, "field 'tvBookAuthor'");
    target.tvBookAuthor = finder.castView(view, R.id.tv_book_author, "field 'tvBookAuthor'");
    view = finder.findRequiredView(source, R.id.tv_book_publish_time, "field 'tvBookPublishTime'");
    target.tvBookPublishTime = finder.castView(view, R.id.tv_book_publish_time, "field 'tvBookPublishTime'");
  }

  /**
   * Clears exactly the fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.tvBookPublish = null;
    target.ivImage = null;
    target.tvBookName = null;
    target.tvBookBorrow = null;
    target.tvBookNo = null;
    target.tvBookAuthor = null;
    target.tvBookPublishTime = null;
  }
}
