package com.oppo.mobad.biz.tasks.entity;

/**
 * Base of the request-task entities: the plain objects that stand between the protocol classes and the SDK.
 */
public abstract class BaseEntity {
}
