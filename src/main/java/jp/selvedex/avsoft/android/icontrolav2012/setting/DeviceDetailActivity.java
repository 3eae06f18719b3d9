/*
 * Read-only screen that shows details of one device. It fills labelled rows for SSID, model
 * number, MAC, IP and port from extras in the launching intent. Labels come from string resources
 * with " :" appended, and values are shown as passed.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;

public class DeviceDetailActivity extends BaseActivity{
	/**
	 * Set only in onCreate; each label and value pair is one row of the device_details layout.
	 */
	private TextView titleView;
	private TextView deviceLabel;
	private TextView deviceView;
	private TextView modelLabel;
	private TextView modelView;
	private TextView macLabel;
	private TextView macView;
	private TextView ipLabel;
	private TextView ipView;
	private TextView portLabel;
	private TextView portView;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	super.setContentWithTitle(R.layout.device_details, "");
    	// The title text set by setContentWithTitle is empty here and is replaced just below by
    	// the deviceInfo string.
    	super.setStateDisplay(0);
    	
    	titleView = super.getTitleTextView();
    	String title = getResources().getString(R.string.deviceInfo);
    	this.titleView.setText(title);
    	
    	Intent intent = this.getIntent();    	
    	
    	deviceLabel  = (TextView)findViewById(R.id.device);
    	modelLabel  = (TextView)findViewById(R.id.model);
    	macLabel = (TextView)findViewById(R.id.mac);
    	ipLabel = (TextView)findViewById(R.id.ip);
    	portLabel = (TextView)findViewById(R.id.port);
    	
    	deviceLabel.setText(getResources().getString(R.string.device_SSID)+ " :");
    	modelLabel.setText(getResources().getString(R.string.modelNo)+ " :");
    	macLabel.setText(getResources().getString(R.string.mac)+ " :");
    	ipLabel.setText(getResources().getString(R.string.ip)+ " :");
    	portLabel.setText(getResources().getString(R.string.port) + " :");
    	
    	deviceView  = (TextView)findViewById(R.id.deviceValue);
    	modelView  = (TextView)findViewById(R.id.modelValue);
    	macView = (TextView)findViewById(R.id.macValue);
    	ipView = (TextView)findViewById(R.id.ipValue);
    	portView = (TextView)findViewById(R.id.portValue);
    	
    	// A missing string extra gives null, which a TextView shows as empty text.
    	deviceView.setText(intent.getStringExtra("device"));
    	modelView.setText(intent.getStringExtra("model"));
    	macView.setText(intent.getStringExtra("mac"));
    	ipView.setText(intent.getStringExtra("ip"));
    	// The port extra must be present: it is read as a Serializable and shown through toString,
    	// so an Integer of 8080 appears as "8080".
    	portView.setText(intent.getSerializableExtra("port").toString());
	}
}
