package cn.welretra.moses.mybatisplus.demo.service.impl;

import cn.welretra.moses.mybatisplus.demo.entity.User;
import cn.welretra.moses.mybatisplus.demo.mapper.UserMapper;
import cn.welretra.moses.mybatisplus.demo.service.IUserService;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 	用户表 服务实现类
 * </p>
 */
@Service
public class UserServiceImpl extends ServiceImpl<UserMapper, User> implements IUserService {

}
