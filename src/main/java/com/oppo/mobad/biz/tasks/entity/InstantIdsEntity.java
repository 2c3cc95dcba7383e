/*
 * Copies the two quick-app ids from a protocol InstantIds message into a plain entity, turning
 * null ids into empty strings.
 */
package com.oppo.mobad.biz.tasks.entity;

import com.oppo.mobad.biz.proto.InstantIds;

/**
 * The quick-app ids of an ad response.
 */
public final class InstantIdsEntity extends BaseEntity {

    private String primaryId;

    private String secondaryId;

    /**
     * With a null message both fields stay null. With a non-null one, any null id becomes "", so
     * the getters return null only in the first case.
     */
    public InstantIdsEntity(InstantIds instantIds) {
        if (instantIds != null) {
            primaryId = instantIds.primaryId != null ? instantIds.primaryId : "";
            secondaryId = instantIds.secondaryId != null ? instantIds.secondaryId : "";
        }
    }

    public final String getPrimaryId() {
        return primaryId;
    }

    public final String getSecondaryId() {
        return secondaryId;
    }

    @Override
    public final String toString() {
        return "InstantIdsEntity{primaryId='" + primaryId + '\'' + ", secondaryId='" + secondaryId + '\'' + '}';
    }
}
