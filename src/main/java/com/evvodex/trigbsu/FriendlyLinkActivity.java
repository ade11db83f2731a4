/*
 * Shows a fixed page of outside links and, when one of its rows is tapped, sends the matching web
 * address to whichever installed app handles ACTION_VIEW intents, usually a browser. onCreate
 * inflates the layout and sets the title bar. No listener is set in this class; doClick takes the
 * tapped View, which is the signature Android requires for a method named in a layout's onClick
 * attribute.
 */
package com.evvodex.trigbsu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.evvodex.trigbsu.util.ActivityTitleBar;

public class FriendlyLinkActivity extends DefaultFragmentActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friendly_link);
		ActivityTitleBar.setTitleBar(mContext, true, R.string.life_friendly_link);
	}
	
	/**
	 * Maps the id of the tapped row to one fixed web address and starts an ACTION_VIEW intent for
	 * it. The id alone picks the target, so adding a link needs both a new row id in the layout
	 * and a new case here.
	 */
	public void doClick(View view){
		switch (view.getId()) {
		case R.id.layout_sportGov:
			// Uri.parse does not check the address. startActivity throws ActivityNotFoundException
			// if no installed app can view it, and nothing in this method catches that.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.sport.gov.cn")));
			break;
		case R.id.layout_moeEdu:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.moe.edu.cn")));
			break;
		case R.id.layout_olympic:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.olympic.cn")));
			break;
		case R.id.layout_nsfcGov:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.nsfc.gov.cn")));
			break;
		case R.id.layout_chinasfa:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.chinasfa.net ")));
			break;
		case R.id.layout_sportOrg:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.sport.org.cn")));
			break;
		case R.id.layout_csss:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.csss.cn")));
			break;
		case R.id.layout_cbptCnki:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://ydaa.cbpt.cnki.net")));
			break;
		case R.id.layout_sus:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.sus.edu.cn")));
			break;
		case R.id.layout_wipe:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.wipe.edu.cn")));
			break;
		case R.id.layout_tjipe:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.tjipe.edu.cn ")));
			break;
		case R.id.layout_cdsu:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.cdsu.edu.cn ")));
			break; 
		case R.id.layout_hrbipe:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.hrbipe.edu.cn")));
			break;
		case R.id.layout_sdpei:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.sdpei.edu.cn")));
			break;
		case R.id.layout_gipe:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.gipe.edu.cn ")));
			break;
		case R.id.layout_cupes:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.cupes.edu.cn")));
			break;
		case R.id.layout_syty:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.syty.edu.cn")));
			break;
		case R.id.layout_nipes:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.nipes.cn")));
			break;
		case R.id.layout_jlsu:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.jlsu.edu.cn ")));
			break;
		case R.id.layout_xaipe:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.xaipe.edu.cn")));
			break;
		// Ids with no case here are ignored, and nothing is opened.
		default:
			break;
		}
	}
	
	

}
