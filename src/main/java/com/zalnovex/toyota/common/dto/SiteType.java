/*
 * Three site kinds; name() and valueOf match these exact lowercase spellings.
 */
package com.zalnovex.toyota.common.dto;

public enum SiteType {
	factory, hub, virtual
}
