/*
 * Wraps a support-library Snackbar whose stock text and action views are hidden and covered by an
 * inflated custom layout with a DefaultTextView message and action. Instances come from make,
 * since show, dismiss, isShown and setAction all use fields that only make fills.
 */
package com.prileria.widget.snakbar;

import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prileria.widget.R;
import com.prileria.widget.textview.DefaultTextView;

public class CustomSnackBar {
	private Snackbar internalSnack;
	private DefaultTextView message;
	private DefaultTextView action;

	/**
	 * Duration is indefinite when isPermanent is true, otherwise long; the cast assumes the
	 * Snackbar's view is a SnackbarLayout.
	 */
	public static CustomSnackBar make(View parentLayout, LayoutInflater inflater, String title, boolean isPermanent) {

		CustomSnackBar customSnackBar = new CustomSnackBar();

		Snackbar internalSnack = Snackbar.make(parentLayout, title, isPermanent ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG);

		Snackbar.SnackbarLayout snackbarView = (Snackbar.SnackbarLayout) internalSnack.getView();
		TextView textView = snackbarView.findViewById(android.support.design.R.id.snackbar_text);
		Button actionView = snackbarView.findViewById(android.support.design.R.id.snackbar_action);
		// INVISIBLE rather than GONE, so both stock views keep taking up layout space.
		textView.setVisibility(View.INVISIBLE);
		actionView.setVisibility(View.INVISIBLE);

		View snackView = inflater.inflate(R.layout.custom_snackbar, null);
		customSnackBar.message = snackView.findViewById(R.id.message);
		customSnackBar.action = snackView.findViewById(R.id.action);

		// A null or empty title leaves the message text set by the custom layout.
		if (!TextUtils.isEmpty(title))
			customSnackBar.message.setText(title);

		// Index 0 makes the custom view the first child of the snackbar layout.
		snackbarView.addView(snackView, 0);

		customSnackBar.internalSnack = internalSnack;

		return customSnackBar;

	}

	public void show() {
		internalSnack.show();
	}

	public void dismiss() {
		internalSnack.dismiss();
	}

	public boolean isShown() {
		return internalSnack.isShown();
	}

	/**
	 * Returns this so the call can be chained after make.
	 */
	public CustomSnackBar setAction(String text, View.OnClickListener listener) {
		action.setText(text);
		action.setVisibility(View.VISIBLE);
		action.setOnClickListener(listener);

		return this;
	}
}
