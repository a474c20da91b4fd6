/*
 * Empty marker interface: it declares no members, so implementing it adds no methods.
 */
package com.huawei.hms.common.utils;

public interface INoProguard {
}
