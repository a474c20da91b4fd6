/*
 * A ServiceCenter implementation with no state or behaviour of its own.
 */
package com.huawei.hms.mediacenter.musicbase.service.impl;

import com.huawei.hms.mediacenter.musicbase.service.ServiceCenter;

public class MusicServiceCenter implements ServiceCenter {
}
