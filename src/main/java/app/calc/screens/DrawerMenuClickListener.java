/*
 * Handles taps on the main activity's drawer menu entries. The int mode given at construction
 * picks which screen or app opens, and each entry builds an intent and starts it from the stored
 * activity.
 */
package app.calc.screens;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.welbenor.concretecalculator.MainActivity;
import com.welbenor.concretecalculator.Otherapp;
import com.welbenor.concretecalculator.R;
import com.welbenor.concretecalculator.ShowThemes;
import com.welbenor.concretecalculator.Whatsinpro;

import java.util.List;

public final class DrawerMenuClickListener implements View.OnClickListener {
	
	public final MainActivity activity;
	public final int mode;
	
	public DrawerMenuClickListener(MainActivity activity, int mode) {  

		this.mode = mode;
		this.activity = activity;
			}
				 
						@Override
						public final void onClick(View v) {

							// Mode 0 opens the themes screen, closes the drawer and finishes the
							// activity. Mode 1 composes a plain-text email, 2 opens Otherapp, and
							// any other value opens Whatsinpro.
							switch (mode) {
								case 0 :
									activity.startActivity(new Intent(activity.getApplicationContext(), ShowThemes.class));
									DrawerLayout drawer = (DrawerLayout)activity.findViewById(R.id.drawer_layout);
								    drawer.closeDrawers();
									// Finishing after starting the new screen removes this
									// activity from the back stack, so Back does not return to it.
									activity.finish();
									break;

								case 1 :
									Intent intent=new Intent(android.content.Intent.ACTION_SEND);
									intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "support@mail.example  " });
									intent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.getResources().getText(R.string.app_name ));

									intent.setType("text/plain");

									final PackageManager pm = activity.getPackageManager();
									final List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);
									ResolveInfo best = null;
									// The loop has no break, so the last matching activity wins. A
									// match is a package ending in ".gm" or an activity name
									// containing "gmail" in any letter case.
									for (final ResolveInfo info : matches)
										if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail"))
											best = info;
									// When nothing matches, the intent stays implicit and the
									// system picks a handler itself.
									if (best != null)
										intent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
									activity.startActivity(intent);
									break;

								case 2 :
									activity.startActivity(new Intent(activity.getApplicationContext(), Otherapp.class));
									break;

								default:
									activity.startActivity(new Intent(activity.getApplicationContext(), Whatsinpro.class));
									break;
							}

						}





}
