/*
 * Coordinates a primary Glide Request and an error Request under a lock supplied by the caller. It
 * tracks each request's RequestState and passes results and permission checks up to an optional
 * parent coordinator. setRequests must run before begin, clear, pause or isAnyResourceSet, because
 * those methods dereference both requests. begin starts the error request unless the primary has
 * succeeded, then starts the primary. Success of the primary clears an error request that has not
 * finished, and pause touches only requests that are not yet complete.
 */
package request;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;
import com.bumptech.glide.request.RequestCoordinator.RequestState;

/**
 * 目标图片请求器与错误图片请求器管理
 */
public class CoordinatedRequest implements RequestCoordinator, Request {
    /**
     * All state reads and writes happen inside synchronized(requestLock), except in setRequests
     * and isEquivalentTo.
     */
    public  final Object requestLock;
    public final RequestCoordinator parentCoordinator;
    public volatile Request primaryRequest;
    public volatile Request errorRequest;

    /**
     * Both states start as CLEARED. isCleared, isRunning and isComplete look only at primaryState.
     */
    public RequestState primaryState = RequestState.CLEARED;
    public RequestState fallbackState = RequestState.CLEARED;
    /**
     * True only while begin runs; the finally block resets it even if a child's begin throws.
     */
    public boolean isRequestPending;

    public CoordinatedRequest(Object requestLock, RequestCoordinator parentCoordinator) {
        this.requestLock = requestLock;
        this.parentCoordinator = parentCoordinator;
    }
    /**
     * 错误通知
     * @param request primaryRequest or errorRequest
     */
    @Override
    public void onRequestFailed(Request request) {
        synchronized (requestLock){
            // A failure from any request other than the primary only records fallbackState FAILED.
            // Only a primary failure reaches the parent, which is given this coordinator rather
            // than the child.
            if(!request.equals(primaryRequest)){
                fallbackState = RequestState.FAILED;
                return;
            }
            primaryState = RequestState.FAILED;
            if(parentCoordinator != null){
                parentCoordinator.onRequestFailed(this);
            }
        }
    }

    /**
     * 是否有任何资源准备好
     */
    @Override
    public boolean isAnyResourceSet() {
        synchronized (requestLock){
            // True as soon as either child holds a resource.
            return errorRequest.isAnyResourceSet() || primaryRequest.isAnyResourceSet();
        }
    }

    /**
     * 父级允许通知、请求为主请求且主请求未暂停时才可通知
     */
    @Override
    public boolean canNotifyCleared(Request request) {
        synchronized (requestLock){
            return parentCanNotifyRequest() && request.equals(primaryRequest) && primaryState != RequestState.PAUSED;
        }
    }

    @Override
    public void clear() {
        synchronized (requestLock){
            isRequestPending = false;
            // Both states are reset before the children are cleared.
            fallbackState = primaryState =RequestState.CLEARED;
            errorRequest.clear();
            primaryRequest.clear();
        }
    }

    @Override
    public boolean isEquivalentTo(Request other) {
        if(other instanceof CoordinatedRequest){
            CoordinatedRequest that = (CoordinatedRequest) other;
            // Compares the primary requests with each other and the error requests with each
            // other; a null on this side matches only a null on the other. No lock is taken here.
            return (primaryRequest == null ? that.primaryRequest == null : primaryRequest.isEquivalentTo(that.primaryRequest)) &&
                    (errorRequest == null ? that.errorRequest == null : errorRequest.isEquivalentTo(that.errorRequest));
        }
        return false;
    }

    @Override
    public boolean isCleared() {
        synchronized (requestLock){
            return primaryState == RequestState.CLEARED;
        }
    }

    /**
     * 父级允许，且请求为主请求或主请求尚未成功时可以设置资源
     */
    @Override
    public boolean canSetImage(Request request) {
        synchronized (requestLock){
            // Example: while the primary is RUNNING, the error request may set its image if the
            // parent agrees. Once primaryState is SUCCESS, only the primary may.
            return parentCanSetResource()
                    && (request.equals(primaryRequest) || primaryState != RequestState.SUCCESS);
        }
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized (requestLock){
            // Climbs parent links to the topmost coordinator; it returns this coordinator when
            // there is no parent.
            return parentCoordinator != null ? parentCoordinator.getRoot() : this;
        }
    }

    @Override
    public void begin() {
        synchronized (requestLock){
            isRequestPending = true;
            try{
                // Example: primaryState FAILED and fallbackState CLEARED, so the error request
                // starts, and then the primary starts again because it is not RUNNING. With
                // primaryState SUCCESS, the error request is skipped.
                if(primaryState != RequestState.SUCCESS && fallbackState != RequestState.RUNNING){
                    fallbackState = RequestState.RUNNING;
                    errorRequest.begin();
                }
                 if(isRequestPending && primaryState != RequestState.RUNNING){
                     primaryState = RequestState.RUNNING;
                     primaryRequest.begin();
                 }
            }finally {
                isRequestPending = false;
            }

        }
    }
    /**
     * 成功通知
     */
    @Override
    public void onRequestSuccess(Request request) {
        synchronized (requestLock){
            //错误请求成功时只记录其状态
            if(request.equals(errorRequest)){
                fallbackState = RequestState.SUCCESS;
                return;
            }
            primaryState = RequestState.SUCCESS;
                // The parent is told that this coordinator succeeded, not the child.
                if(parentCoordinator != null){
                    parentCoordinator.onRequestSuccess(this);
                }

            // An error request still RUNNING, PAUSED or CLEARED is cleared; one that is already
            // SUCCESS or FAILED is left alone.
            if(!isComplete(fallbackState)){
                errorRequest.clear();
            }
        }
    }

    /**
     * 主请求运行中时返回true
     */
    @Override
    public boolean isRunning() {
        synchronized (requestLock){
            return primaryState == RequestState.RUNNING;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (requestLock){
            return primaryState == RequestState.SUCCESS;
        }
    }
    @Override
    public boolean canNotifyStatusChanged(Request request) {
        synchronized (requestLock){
            // Status updates pass only for the primary request, and only while no resource is set.
            return parentCanNotifyNotPaused() && request.equals(primaryRequest) && !isAnyResourceSet();
        }
    }
    /**
     * A missing parent means permission is granted. These helpers run inside the caller's lock.
     */
    public final boolean parentCanNotifyNotPaused() {
        return  parentCoordinator == null || parentCoordinator.canNotifyStatusChanged(this);
    }


    public final boolean parentCanNotifyRequest(){
        return  parentCoordinator == null || parentCoordinator.canNotifyCleared(this);
    }

    public final boolean parentCanSetResource() {
        return parentCoordinator == null || parentCoordinator.canSetImage(this);
    }

    // RequestState.isComplete() is package-private in glide: SUCCESS and FAILED are the complete states.
    private static boolean isComplete(RequestState state) {
        return state == RequestState.SUCCESS || state == RequestState.FAILED;
    }

    /**
     * Plain assignment with no lock; the volatile fields make the new requests visible to other
     * threads.
     */
    public void setRequests(Request primary, Request errorRequest) {
        this.primaryRequest = primary;
        this.errorRequest = errorRequest;
    }

    @Override
    public void pause() {
        synchronized (requestLock){
            // Example: primary SUCCESS and error RUNNING means only the error request is paused.
            if(!isComplete(fallbackState)){
                fallbackState = RequestState.PAUSED;
                errorRequest.pause();
            }
            if(!isComplete(primaryState)){
                primaryState = RequestState.PAUSED;
                primaryRequest.pause();
            }
        }
    }
}
