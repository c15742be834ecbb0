/*
 * Turns an Android BluetoothClass into two readable labels, one for the major device class and one
 * for the minor device class. The constructor rejects null, stores the class and fills both labels
 * at once with two switch lookups, so the getters only hand back strings already set and never
 * return null. Each lookup falls back to "unknown" when the value matches none of its cases.
 */
package com.quatadex.android.device;

import android.bluetooth.BluetoothClass;

public class BluetoothClassInfo {
	
	/**
	 * The wrapped class, read during construction by the two parse methods.
	 */
	private BluetoothClass bluetoothClass;
	
	/**
	 * Label chosen from the major bits alone, such as "phone" or "toy".
	 */
	private String majorClassName;
	
	/**
	 * Label chosen from the full device class; several majors share the label "uncategorized", so
	 * this label is only meaningful together with the major label.
	 */
	private String minorClassName;
	
	

	/**
	 * Both parse steps run here, so every instance is fully labelled when the constructor returns;
	 * a null class fails with IllegalArgumentException before any field is set.
	 */
	public BluetoothClassInfo(BluetoothClass bluetoothClass) {
		if(bluetoothClass == null) {
			throw new IllegalArgumentException("Bluetooth class must not be null");
		}
		this.bluetoothClass = bluetoothClass;
		parseMajorDeviceClass();
		parseMinorDeviceClass();
	}
	
	/**
	 * Maps getMajorDeviceClass, which carries only the major bits, onto a fixed label; every Major
	 * constant listed here gets its own name.
	 */
	private void parseMajorDeviceClass() {
		switch(this.bluetoothClass.getMajorDeviceClass()) {
			case BluetoothClass.Device.Major.AUDIO_VIDEO:
				this.majorClassName = "audio/video";
				break;
			case BluetoothClass.Device.Major.COMPUTER:
				this.majorClassName = "computer";
				break;
			case BluetoothClass.Device.Major.HEALTH:
				this.majorClassName = "health";
				break;
			case BluetoothClass.Device.Major.IMAGING:
				this.majorClassName = "imaging";
				break;
			case BluetoothClass.Device.Major.MISC:
				this.majorClassName = "miscellaneous";
				break;
			case BluetoothClass.Device.Major.NETWORKING:
				this.majorClassName = "networking";
				break;
			case BluetoothClass.Device.Major.PERIPHERAL:
				this.majorClassName = "peripheral";
				break;
			case BluetoothClass.Device.Major.PHONE:
				this.majorClassName = "phone";
				break;
			case BluetoothClass.Device.Major.TOY:
				this.majorClassName = "toy";
				break;
			case BluetoothClass.Device.Major.UNCATEGORIZED:
				this.majorClassName = "uncategorized";
				break;
			case BluetoothClass.Device.Major.WEARABLE:
				this.majorClassName = "wearable";
				break;
			// Any major value outside the listed constants ends up as "unknown".
			default:
				this.majorClassName = "unknown";
		}
	}
	
	/**
	 * Switches on getDeviceClass, whose value holds the major and minor bits together, so each
	 * case constant names one exact major and minor pair. Majors with no cases here, namely
	 * imaging, networking, peripheral, miscellaneous and uncategorized, always reach the default
	 * and get "unknown".
	 */
	private void parseMinorDeviceClass() {
		switch(this.bluetoothClass.getDeviceClass()) {
			case BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO:
				this.minorClassName = "car audio";
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_CAMCORDER:
				this.minorClassName = "camcorder";
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE:
				this.minorClassName = "hands-free";
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES:
				this.minorClassName = "headphones";
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO:
				this.minorClassName = "Hi-Fi audio";
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER:
				this.minorClassName = "loudspeaker";
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_MICROPHONE:
				this.minorClassName = "microphone";
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_PORTABLE_AUDIO:
				this.minorClassName = "portable audio";
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_SET_TOP_BOX:
				this.minorClassName = "set top box (?)";
				break;
			// This and the other uncategorized cases under computer, health, phone, toy and
			// wearable all yield the same text, so the label alone does not tell which major it
			// came from.
			case BluetoothClass.Device.AUDIO_VIDEO_UNCATEGORIZED:
				this.minorClassName = "uncategorized";
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_VCR:
				this.minorClassName = "VCR";
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_CAMERA:
				this.minorClassName = "video camera";
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_CONFERENCING:
				this.minorClassName = "video conferencing";
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_DISPLAY_AND_LOUDSPEAKER:
				this.minorClassName = "video display & loudspeaker";
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_GAMING_TOY:
				this.minorClassName = "video gaming toy";
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_MONITOR:
				this.minorClassName = "video monitor";
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET:
				this.minorClassName = "wearable headset";
				break;
			case BluetoothClass.Device.COMPUTER_DESKTOP:
				this.minorClassName = "desktop";
				break;
			case BluetoothClass.Device.COMPUTER_HANDHELD_PC_PDA:
				this.minorClassName = "handheld PC (PDA)";
				break;
			case BluetoothClass.Device.COMPUTER_LAPTOP:
				this.minorClassName = "laptop";
				break;
			case BluetoothClass.Device.COMPUTER_PALM_SIZE_PC_PDA:
				this.minorClassName = "palm-size PC (PDA)";
				break;
			case BluetoothClass.Device.COMPUTER_SERVER:
				this.minorClassName = "server";
				break;
			case BluetoothClass.Device.COMPUTER_UNCATEGORIZED:
				this.minorClassName = "uncategorized";
				break;
			// Gives "wearable" as a minor label under the computer major, the same text the major
			// lookup uses for the wearable major.
			case BluetoothClass.Device.COMPUTER_WEARABLE:
				this.minorClassName = "wearable";
				break;
			case BluetoothClass.Device.HEALTH_BLOOD_PRESSURE:
				this.minorClassName = "blood pressure";
				break;
			case BluetoothClass.Device.HEALTH_DATA_DISPLAY:
				this.minorClassName = "data display";
				break;
			case BluetoothClass.Device.HEALTH_GLUCOSE:
				this.minorClassName = "glucose";
				break;
			case BluetoothClass.Device.HEALTH_PULSE_OXIMETER:
				this.minorClassName = "pulse oximeter";
				break;
			case BluetoothClass.Device.HEALTH_PULSE_RATE:
				this.minorClassName = "pulse rate";
				break;
			case BluetoothClass.Device.HEALTH_THERMOMETER:
				this.minorClassName = "thermometer";
				break;
			case BluetoothClass.Device.HEALTH_UNCATEGORIZED:
				this.minorClassName = "uncategorized";
				break;
			case BluetoothClass.Device.HEALTH_WEIGHING:
				this.minorClassName = "weighing";
				break;
			case BluetoothClass.Device.PHONE_CELLULAR:
				this.minorClassName = "cellular";
				break;
			case BluetoothClass.Device.PHONE_CORDLESS:
				this.minorClassName = "cordless";
				break;
			case BluetoothClass.Device.PHONE_ISDN:
				this.minorClassName = "ISDN";
				break;
			case BluetoothClass.Device.PHONE_MODEM_OR_GATEWAY:
				this.minorClassName = "modem/gateway";
				break;
			case BluetoothClass.Device.PHONE_SMART:
				this.minorClassName = "smartphone";
				break;
			case BluetoothClass.Device.PHONE_UNCATEGORIZED:
				this.minorClassName = "uncategorized";
				break;
			case BluetoothClass.Device.TOY_CONTROLLER:
				this.minorClassName = "controller";
				break;
			case BluetoothClass.Device.TOY_DOLL_ACTION_FIGURE:
				this.minorClassName = "doll action figure";
				break;
			case BluetoothClass.Device.TOY_GAME:
				this.minorClassName = "game";
				break;
			case BluetoothClass.Device.TOY_ROBOT:
				this.minorClassName = "robot";
				break;
			case BluetoothClass.Device.TOY_UNCATEGORIZED:
				this.minorClassName = "uncategorized";
				break;
			case BluetoothClass.Device.TOY_VEHICLE:
				this.minorClassName = "vehicle";
				break;
			case BluetoothClass.Device.WEARABLE_GLASSES:
				this.minorClassName = "glasses";
				break;
			case BluetoothClass.Device.WEARABLE_HELMET:
				this.minorClassName = "helmet";
				break;
			case BluetoothClass.Device.WEARABLE_JACKET:
				this.minorClassName = "jacket";
				break;
			case BluetoothClass.Device.WEARABLE_PAGER:
				this.minorClassName = "pager";
				break;
			case BluetoothClass.Device.WEARABLE_UNCATEGORIZED:
				this.minorClassName = "uncategorized";
				break;
			case BluetoothClass.Device.WEARABLE_WRIST_WATCH:
				this.minorClassName = "wrist watch";
				break;
			// Reached for any device class not listed, including every pair under a major that has
			// no cases above.
			default:
				this.minorClassName = "unknown";
		}
	}
	
	/**
	 * Returns the label fixed at construction; never null, since every path through the switch
	 * assigns a value.
	 */
	public String getMinorDeviceClass() {
		return this.minorClassName;
	}
	
	public String getMajorDeviceClass() {
		return this.majorClassName;
	}

}
