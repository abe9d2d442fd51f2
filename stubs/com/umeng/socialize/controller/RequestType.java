/* Stand-in for Umeng's share service. */
package com.umeng.socialize.controller;

public enum RequestType {
	SOCIAL
}
