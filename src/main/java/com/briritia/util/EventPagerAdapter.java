/*
 * Drives a ViewPager in which each page is a ListView of the sessions in one SessionsGroupByDate
 * entry. instantiateItem builds a page, attaches a MyListAdapter over that group's list and
 * returns the page view itself as the key that isViewFromObject and destroyItem compare and cast.
 * Each row shows the session name and time range. Tapping the check-in text or the check-out image
 * opens SessionAttendeeList with a Content extra, and tapping the row opens
 * NewSessionAttendeeList. The other overrides only call the superclass.
 */
package com.briritia.util;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valdatix.ctastaffpedia.NewSessionAttendeeList;
import com.valdatix.ctastaffpedia.R;
import com.valdatix.ctastaffpedia.SessionAttendeeList;

import java.util.ArrayList;

public class EventPagerAdapter extends PagerAdapter {

	/*EventPagerAdapter class
	Each page shows the list of sessions of one group
	from sessionGroupList.
	*/
	 
	Context context;
	/**
	 * Reassigned on every instantiateItem call, so it holds the list of the page built most
	 * recently, which need not be the page on screen; each MyListAdapter keeps its own reference
	 * instead.
	 */
	ArrayList<EventModuleSessionClass> sessionArrayList;
	ArrayList<SessionsGroupByDate> sessionGroupList;

	


	/**
	 * The group list is kept by reference, and getCount reads its size each time, so the pager
	 * only sees later changes after notifyDataSetChanged.
	 */
	public EventPagerAdapter(Context context,ArrayList<SessionsGroupByDate> sessionGroupList) {
		super();
		this.context = context;
		this.sessionGroupList=sessionGroupList;
	}

	@Override
	public int getCount() {
		return sessionGroupList.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0.equals(arg1);
	}

	@Override
	public Object instantiateItem(View container, int position) {

		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View view = layoutInflater.inflate(R.layout.session_list_layout, null);
		ListView lv=(ListView)view.findViewById(R.id.lvSession);
		sessionArrayList=sessionGroupList.get(position).getSessionArrayList();
		lv.setAdapter(new MyListAdapter(context,sessionArrayList));
		((ViewPager) container).addView(view, 0);


		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(ViewGroup container) {

		super.finishUpdate(container);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

		super.restoreState(state, loader);
	}

	@Override
	public Parcelable saveState() {

		return super.saveState();
	}

	@Override
	public void startUpdate(ViewGroup container) {
		super.startUpdate(container);
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return super.getPageTitle(position);
	}

	@Override
	public float getPageWidth(int position) {
		return super.getPageWidth(position);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position,
			Object object) {
		super.setPrimaryItem(container, position, object);
	}

	/**
	 * Caches a row's child views in the row's tag so a recycled row skips the findViewById
	 * lookups.
	 */
	class ViewHolder {
		TextView txtEventName, txtStartDate,txtEventCode;
		TextView txtChkIn;
		ImageView imgCheckOut;
	}

	/**
	 * Lists the sessions of one group and uses the list passed in directly, without copying it.
	 */
	public class MyListAdapter extends BaseAdapter {

		Context context;
		LayoutInflater inflater;
		ArrayList<EventModuleSessionClass> sessionList;

		public MyListAdapter(Context context,ArrayList<EventModuleSessionClass> list)
		{
			this.context=context;
			this.sessionList=list;

		}

		@Override
		public int getCount() {
			return sessionList.size();
		}

		@Override
		public EventModuleSessionClass getItem(int position)
				throws IndexOutOfBoundsException {
			return sessionList.get(position);
		}

		@Override
		public long getItemId(int position) throws IndexOutOfBoundsException {
			if(position <getCount() && position >= 0)
			{
				return position;
			}
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			EventModuleSessionClass emsc = new EventModuleSessionClass();
			emsc = sessionList.get(position);
			ViewHolder holder;
			inflater=LayoutInflater.from(context);
			// A null convertView means there is no row to recycle, so a new row is inflated and
			// its holder is stored in the tag. Otherwise the holder is read back from the tag.
			if(convertView==null)
			{
				holder=new ViewHolder();
				convertView=inflater.inflate(R.layout.event_module_session_list_items, null);

				holder.txtEventName=(TextView)convertView.findViewById(R.id.txtEventName);
				holder.txtEventCode=(TextView)convertView.findViewById(R.id.txtEventCode);
				// The event code view is hidden once, when the row is created, and nothing shows
				// it again.
				holder.txtEventCode.setVisibility(View.GONE);
				holder.txtStartDate=(TextView)convertView.findViewById(R.id.txtStartDate);
				holder.txtChkIn=(TextView)convertView.findViewById(R.id.txtChkIn);
				holder.imgCheckOut=(ImageView)convertView.findViewById(R.id.imgCheckOut);

				convertView.setTag(holder);
			}

			else 
			{
				holder = (ViewHolder)convertView.getTag();
			}

			// Listeners are set on every bind so recycled rows use the current position
			holder.txtChkIn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					// Check-in and check-out start the same activity with the same keys and differ
					// only in the Content extra, CheckIn or CheckOut.
					Intent i = new Intent(context,SessionAttendeeList.class);
					i.putExtra("SessionKey", sessionList.get(position).getSes_key());
					i.putExtra("EventKey", sessionList.get(position).getEvt_key());
					i.putExtra("Content", "CheckIn");
					context.startActivity(i);

				}
			});

			holder.imgCheckOut.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					Intent i = new Intent(context,SessionAttendeeList.class);
					i.putExtra("SessionKey", sessionList.get(position).getSes_key());
					i.putExtra("EventKey", sessionList.get(position).getEvt_key());
					i.putExtra("Content", "CheckOut");
					context.startActivity(i);

				}
			});

			// A tap elsewhere on the row logs the session name and key and opens
			// NewSessionAttendeeList with no Content extra.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View argO) {

					EventModuleSessionClass getMsc = new EventModuleSessionClass();
					getMsc = getItem(position);
					Log.d("Session Name", getMsc.getSessionName());	  
					Log.d("Session key", getMsc.getSes_key());	  
					Intent i = new Intent(context,NewSessionAttendeeList.class);
					i.putExtra("SessionKey", sessionList.get(position).getSes_key());
					i.putExtra("EventKey", sessionList.get(position).getEvt_key());
					context.startActivity(i);
				}
			});


			// A name that is blank after trimming hides the view. The else branch sets VISIBLE
			// again because a recycled row may have been hidden for an earlier session.
			if(emsc.getSessionName().trim().length()==0)
			{
				holder.txtEventName.setVisibility(View.GONE);
			}
			else
			{
				holder.txtEventName.setText(emsc.getSessionName());
				holder.txtEventName.setVisibility(View.VISIBLE);
			}
			
			// A blank start time hides the time view whatever the end time. With start 09:00 and
			// end 10:30 the view shows 09:00 - 10:30; with start 09:00 and a blank end it shows
			// 09:00.
			if(emsc.getStartTime().trim().length()==0)
			{
				holder.txtStartDate.setVisibility(View.GONE);
			}
			else
			{
				String time;
				if(emsc.getEndTime().trim().length()!=0)
				{
					time=emsc.getStartTime()+" - "+emsc.getEndTime();
				}
				
				else
				{
					time=emsc.getStartTime();
				}
				holder.txtStartDate.setText(time);
				holder.txtStartDate.setVisibility(View.VISIBLE);
			}

			return convertView;

		}

	}

}
