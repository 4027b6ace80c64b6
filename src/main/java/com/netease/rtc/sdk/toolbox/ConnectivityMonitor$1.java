package com.netease.rtc.sdk.toolbox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.rtc.trace.OrcTrace;
import com.netease.rtc.util.NetworkType;

class ConnectivityMonitor$1 extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{
		boolean flag;
		ConnectivityManager connectivitymanager;
		connectivitymanager = (ConnectivityManager)context.getSystemService("connectivity");
		// Broadcasts with any other action are ignored.
		if (!intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE"))
		{
			return;
		}
		// Having no active network is treated the same as being disconnected.
		NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
		if (networkinfo != null)
		{
			flag = networkinfo.isConnected();
		} else
		{
			flag = false;
		}
		// Disconnect is reported on every such broadcast. netType is kept, so a later reconnect is
		// compared with the last connected type.
		if (!flag)
		{
			OrcTrace.info("ConnectivityMonitor", (new StringBuilder()).append("onNetworkChange (").append(NetworkType.toName(this$0.netType)).append("=> null )").toString());
			this$0.callback.onNetworkDisconnect(this$0.netType);
		} else
		{
			int i = networkinfo.getType();
			// A type change reports (new, old). The same type is reported only when the monitor
			// was marked disconnected, so repeated broadcasts stay silent.
			if (this$0.netType != i)
			{
				if (this$0.callback != null)
				{
					OrcTrace.info("ConnectivityMonitor", (new StringBuilder()).append("onNetworkChange (").append(NetworkType.toName(this$0.netType)).append("=>").append(NetworkType.toName(i)).append(")").toString());
					this$0.callback.onNetworkReconnect(i, this$0.netType);
				}
			} else
			if (this$0.callback != null && !this$0.isConnected)
			{
				OrcTrace.info("ConnectivityMonitor", (new StringBuilder()).append("onNetworkChange (").append(NetworkType.toName(this$0.netType)).append("=>").append(NetworkType.toName(i)).append(")").toString());
				this$0.callback.onNetworkReconnect(i, this$0.netType);
			}
			this$0.netType = i;
		}
		// Updated last so both checks above see the state left by the previous broadcast.
		this$0.isConnected = flag;
	}

	final ConnectivityMonitor this$0;

	ConnectivityMonitor$1(ConnectivityMonitor monitor)
	{
		this$0 = monitor;
	}
}
