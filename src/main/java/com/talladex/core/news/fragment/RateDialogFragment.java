package com.talladex.core.news.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.talladex.core.news.ColorResources;
import com.talladex.core.news.DrawableResources;
import com.talladex.core.news.StringResources;

public class RateDialogFragment extends android.support.v4.app.l
{

	@Override
	public Dialog c(Bundle savedInstanceState)
	{
		// One listener handles all three buttons and tells them apart by which.
		final RateDialogClickListener dialogClickListener = new RateDialogClickListener( this );

		return new AlertDialog.Builder( i() ).setTitle( StringResources.dialog_rate_title ).setMessage( StringResources.dialog_rate_message )
		        .setPositiveButton( StringResources.dialog_rate_ok, dialogClickListener )
		        .setNegativeButton( StringResources.dialog_rate_later, dialogClickListener )
		        .setNeutralButton( StringResources.dialog_rate_never, dialogClickListener ).setIcon( DrawableResources.ic_launcher ).create();
	}

	/**
	 * AlertDialog.getButton returns null until the dialog has been shown, so this colouring relies
	 * on running after that point.
	 */
	@Override
	public void r()
	{
		( (AlertDialog) a() ).getButton( AlertDialog.BUTTON_POSITIVE )
		        .setTextColor( i().getResources().getColor( ColorResources.color_team ) );
		( (AlertDialog) a() ).getButton( AlertDialog.BUTTON_NEGATIVE )
		        .setTextColor( i().getResources().getColor( ColorResources.color_team ) );
		( (AlertDialog) a() ).getButton( AlertDialog.BUTTON_NEUTRAL )
		        .setTextColor( i().getResources().getColor( ColorResources.color_team ) );
		super.r();
	}

}
