/*
 * Shows a placeholder for signed-out users, whose only action, a button, opens the login screen.
 */
package com.evvodex.trigbsu.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evvodex.trigbsu.LoginActivity;
import com.evvodex.trigbsu.R;

public class UnLoginFragment extends Fragment {
	private Button loginButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_un_login, null);
		loginButton = (Button) view.findViewById(R.id.btn_unlogin_login);
		// Each tap starts a new LoginActivity; this fragment neither waits for nor reads a login
		// result.
		loginButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), LoginActivity.class));
			}
		});
		return view;
	}
}
