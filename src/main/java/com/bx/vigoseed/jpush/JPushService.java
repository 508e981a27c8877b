/*
 * Subclasses the push library's JCommonService without adding or overriding any member.
 */
package com.bx.vigoseed.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
	
}
