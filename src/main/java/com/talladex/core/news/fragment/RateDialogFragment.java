/*
 * Shows an alert dialog built from resource strings and the launcher icon, with three buttons
 * served by one RateDialogClickListener. Once the dialog is resumed, it tints all three button
 * labels with the team color.
 */
package com.talladex.core.news.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.talladex.core.news.ColorResources;
import com.talladex.core.news.DrawableResources;
import com.talladex.core.news.StringResources;

public class RateDialogFragment extends android.support.v4.app.DialogFragment
{

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// One listener serves all three buttons and tells them apart by the which argument.
		final RateDialogClickListener dialogClickListener = new RateDialogClickListener( this );

		return new AlertDialog.Builder( getActivity() ).setTitle( StringResources.dialog_rate_title ).setMessage( StringResources.dialog_rate_message )
		        .setPositiveButton( StringResources.dialog_rate_ok, dialogClickListener )
		        .setNegativeButton( StringResources.dialog_rate_later, dialogClickListener )
		        .setNeutralButton( StringResources.dialog_rate_never, dialogClickListener ).setIcon( DrawableResources.ic_launcher ).create();
	}

	/**
	 * Runs after DialogFragment has shown the dialog in onStart, so getButton returns the created
	 * buttons; before the dialog is shown the buttons do not yet exist.
	 */
	@Override
	public void onResume()
	{
		( (AlertDialog) getDialog() ).getButton( AlertDialog.BUTTON_POSITIVE )
		        .setTextColor( getActivity().getResources().getColor( ColorResources.color_team ) );
		( (AlertDialog) getDialog() ).getButton( AlertDialog.BUTTON_NEGATIVE )
		        .setTextColor( getActivity().getResources().getColor( ColorResources.color_team ) );
		( (AlertDialog) getDialog() ).getButton( AlertDialog.BUTTON_NEUTRAL )
		        .setTextColor( getActivity().getResources().getColor( ColorResources.color_team ) );
		super.onResume();
	}

}
