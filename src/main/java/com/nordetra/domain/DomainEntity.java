/*
 * Common contract for persistent entities: serializable, with a Long id.
 */
package com.nordetra.domain;

import java.io.Serializable;

public interface DomainEntity extends Serializable {

	public Long getId();
	
}
