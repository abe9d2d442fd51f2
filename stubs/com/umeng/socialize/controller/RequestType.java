/* Stand-in for Umeng's share service (not rebuilt). */
package com.umeng.socialize.controller;

public enum RequestType {
	SOCIAL
}
