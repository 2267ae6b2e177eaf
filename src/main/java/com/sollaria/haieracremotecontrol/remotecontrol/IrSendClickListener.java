/*
 * Sends one fixed infrared pattern through the device's ConsumerIrManager when a view is clicked,
 * then reveals the working and not-working buttons under the given root view so the user can
 * report the result. A device without an emitter, or any exception while sending, leads to the
 * DontHaveIr activity instead.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.ConsumerIrManager;
import android.view.View;

import com.sollaria.haieracremotecontrol.R;

public class IrSendClickListener implements View.OnClickListener {
	private int irFrequency;
	private int[] irPattern;
	private Activity activity;
	private View rootView;

	IrSendClickListener(int irFrequency, int[] irPattern, View rootView, android.support.v4.app.FragmentActivity fragmentactivity) {
		this.irFrequency = irFrequency; this.irPattern = irPattern; this.activity = fragmentactivity; this.rootView = rootView;
	}

	@Override
	public void onClick(View e) {
		sendIr();
	}

	public void sendIr() {
		ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
		try {
			// With assertions off, a null service makes hasIrEmitter throw, and the catch below
			// then launches DontHaveIr.
			assert irManager != null;
			if (irManager.hasIrEmitter()) {
				// transmit takes the carrier frequency in hertz and a pattern of alternating on
				// and off durations in microseconds.
				irManager.transmit(irFrequency, irPattern);
				rootView.findViewById(R.id.working).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.notworking).setVisibility(View.VISIBLE);
			} else
			{
				launchDontHaveIr();
				rootView.findViewById(R.id.working).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.notworking).setVisibility(View.VISIBLE);
			}
		} catch (Exception ex) {
			// Reached when transmit fails or the root view lacks the working or notworking view;
			// button visibility is left as it was here, unlike the no-emitter branch.
			launchDontHaveIr();
		}

	}

	private void launchDontHaveIr() {
		activity.startActivity(new Intent(activity, DontHaveIr.class));
	}
}
