package cn.welretra.moses.mybatisplus.demo.service;

import cn.welretra.moses.mybatisplus.demo.entity.User;

import com.baomidou.mybatisplus.service.IService;

/**
 * <p>
 * 	用户表 服务类
 * </p>
 */
public interface IUserService extends IService<User> {

}
