/*
 * Declares one call that gives a FragmentIntent for a topic id, a flag and a comment id.
 */
package com.ixnetor.common.provider;

import com.allen.fragmentstack.FragmentIntent;

public interface IProviderMoment {
    FragmentIntent getMomentDetailFragmentIntent(String topicId, boolean flag, String commentId);
}
